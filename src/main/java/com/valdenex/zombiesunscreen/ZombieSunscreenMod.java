/*
 * Answers true from burn for every mob, without reading the argument.
 */
package com.valdenex.zombiesunscreen;

import net.minecraft.entity.monster.EntityMob;

public class ZombieSunscreenMod
{
    public static boolean burn(EntityMob mob)
    {
        return true;
    }
}
