/*
 * Tests the transformer three ways. An unrelated class gets its bytes back untouched. Zombie and
 * skeleton classes loaded through the stub launcher stop catching fire once the plugin's
 * transformers run. A zombie whose update method was renamed to "e" still gets a call to burn with
 * the remapped mob type.
 */
package com.valdenex.zombiesunscreen.core;

import static org.junit.Assert.*;

import java.util.Collections;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.RemappingClassAdapter;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;

public class ZSClassTransformerTest
{
    private static final String MONSTER = "net.minecraft.entity.monster.";

    @Test
    public void otherClassesPassThroughUnchanged()
    {
        // These bytes are not a valid class, so getting the same array back shows the transformer
        // never parsed them.
        byte[] bytes = { 1, 2, 3 };
        assertSame(bytes, new ZSClassTransformer().transform(MONSTER + "EntityCreeper", "yb", bytes));
    }

    @Test
    public void patchedZombiesAndSkeletonsDoNotBurnInDaylight() throws Exception
    {
        for (String name : new String[] { "EntityZombie", "EntitySkeleton" })
        {
            // No plugin means no transformers. A fresh World is at time 0 and not remote, and 0 %
            // 24000 < 12000 counts as daytime.
            assertTrue(new Launch(null).burns(MONSTER + name));
            assertFalse(new Launch(ZSLoadingPlugin.class.getName()).burns(MONSTER + name));
        }
    }

    @Test
    public void obfuscatedZombieCallsBurnWithObfuscatedMob() throws Exception
    {
        ClassWriter writer = new ClassWriter(0);
        new ClassReader(MONSTER + "EntityZombie").accept(new RemappingClassAdapter(writer, new SimpleRemapper(
                Collections.singletonMap("net/minecraft/entity/monster/EntityZombie.onLivingUpdate()V", "e"))), ClassReader.EXPAND_FRAMES);
        ClassNode node = new ClassNode();
        new ClassReader(new ZSClassTransformer().transform("yq", "yq", writer.toByteArray())).accept(node, 0);
        String calls = "";
        // Index 1 is the update method, after the constructor.
        for (AbstractInsnNode insn : node.methods.get(1).instructions.toArray())
        {
            calls += insn instanceof MethodInsnNode ? ((MethodInsnNode) insn).name + ((MethodInsnNode) insn).desc : "";
        }
        assertTrue(calls.contains("burn(Lyg;)Z"));
    }
}
