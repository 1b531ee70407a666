// Stand-in for Minecraft's net.minecraft.world.phys.Vec3.
package net.minecraft.world.phys;

// No caller reads the coordinates, so they are not kept.
public class Vec3 {
    public Vec3(double x, double y, double z) {
    }
}
