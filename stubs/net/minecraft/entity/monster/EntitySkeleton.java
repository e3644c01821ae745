// Stand-in for the game's skeleton: catches fire in daylight on a server world.
package net.minecraft.entity.monster;

public class EntitySkeleton extends EntityMob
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
