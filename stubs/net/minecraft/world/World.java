// Stand-in for the game's world: its side and its time of day.
package net.minecraft.world;

public class World
{
    public boolean isRemote;
    public long time;

    public boolean isDaytime()
    {
        // Time alone decides here, not sky light as in the game.
        return time % 24000 < 12000;
    }
}
