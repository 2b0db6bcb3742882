// Stand-in for Minecraft's BlockPos: a block position.
package net.minecraft.core;

public class BlockPos {
    protected int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }
    public MutableBlockPos mutable() { return new MutableBlockPos(x, y, z); }

    public static class MutableBlockPos extends BlockPos {
        MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        /**
         * Returns nothing, unlike Minecraft's move, which returns this position.
         */
        public void move(int dx, int dy, int dz) { x += dx; y += dy; z += dz; }
    }
}
