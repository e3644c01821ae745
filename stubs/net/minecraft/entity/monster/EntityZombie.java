// Stand-in for the game's zombie: catches fire in daylight on a server world.
package net.minecraft.entity.monster;

public class EntityZombie extends EntityMob
{
    @Override
    public void onLivingUpdate()
    {
        // Unlike the game, ignores brightness and open sky.
        if (this.worldObj.isDaytime() && !this.worldObj.isRemote)
        {
            this.setFire(8);
        }
    }
}
