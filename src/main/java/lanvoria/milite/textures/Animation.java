package lanvoria.milite.textures;

/**
 * The animation section of a texture's .mcmeta file.
 */
public record Animation(int frametime, boolean interpolate) {
}
