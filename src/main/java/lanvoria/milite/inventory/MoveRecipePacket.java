package lanvoria.milite.inventory;

import lanvoria.milite.MI;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Sent by the recipe viewer's "move" button: fill the open menu with the recipe's inputs.
 */
public record MoveRecipePacket(int containerId, ResourceLocation recipeId, int fillAction, int amount) implements CustomPacketPayload {
    public static final Type<MoveRecipePacket> TYPE = new Type<>(MI.id("move_recipe"));
    public static final StreamCodec<ByteBuf, MoveRecipePacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, MoveRecipePacket::containerId,
            ResourceLocation.STREAM_CODEC, MoveRecipePacket::recipeId,
            ByteBufCodecs.VAR_INT, MoveRecipePacket::fillAction,
            ByteBufCodecs.VAR_INT, MoveRecipePacket::amount,
            MoveRecipePacket::new);

    @Override
    public Type<MoveRecipePacket> type() {
        return TYPE;
    }

    // Only the menu the client had open when it sent the request is filled.
    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            var menu = context.player().containerMenu;
            if (menu instanceof MoveRecipeHandler handler && menu.containerId == containerId) {
                handler.moveRecipe(recipeId, fillAction, amount);
            }
        });
    }
}
