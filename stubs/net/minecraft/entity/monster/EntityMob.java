// Stand-in for the game's monster base class: its world and the fire it is set on.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityMob
{
    public World worldObj;
    public int fire;

    /**
     * Keeps seconds as given, unlike the game, which stores ticks.
     */
    public void setFire(int seconds)
    {
        fire = seconds;
    }

    public void onLivingUpdate()
    {
    }
}
