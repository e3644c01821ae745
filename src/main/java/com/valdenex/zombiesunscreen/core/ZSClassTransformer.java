/*
 * Rewrites the bytecode of four named classes as they load, so that a method taking no arguments
 * and returning void calls a static burn check in place of a three-instruction sequence. transform
 * chooses the name variant and hands the raw bytes to patchClassASM, which parses them into a
 * tree, edits matching methods in place and writes out fresh bytes. Other classes pass through
 * unchanged. Short names set the flag to true and full dotted names set it to false, and the flag
 * picks the method and parameter type names the patch uses.
 */
package com.valdenex.zombiesunscreen.core;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.util.Iterator;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class ZSClassTransformer implements IClassTransformer
{
    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass)
    { 
        // Only the untransformed name is compared, and transformedName is ignored.
        if (name.equals("yq")) //EntityZombie (obfuscated)
        {
            FMLRelaunchLog.info("[ZombieSunscreenTransformer]Patching: "+name, new Object[0]);
            return patchClassASM(name, basicClass, true);
        }
        else if (name.equals("net.minecraft.entity.monster.EntityZombie")) //EntityZombie
        {
            FMLRelaunchLog.info("[ZombieSunscreenTransformer]Patching: "+name, new Object[0]);
            return patchClassASM(name, basicClass, false);
        }
        else if (name.equals("yl")) //EntitySkeleton (obfuscated)
        {
            FMLRelaunchLog.info("[ZombieSunscreenTransformer]Patching: "+name, new Object[0]);
            return patchClassASM(name, basicClass, true);
        }
        else if (name.equals("net.minecraft.entity.monster.EntitySkeleton")) //EntitySkeleton
        {
            FMLRelaunchLog.info("[ZombieSunscreenTransformer]Patching: "+name, new Object[0]);
            return patchClassASM(name, basicClass, false);
        }
        
        // Any other class gets back the same array it passed in, unmodified.
        return basicClass;
    }
    
    public byte[] patchClassASM(String name, byte[] basicClass,
            boolean obfuscated) {
        // For example, with the flag false the burn call descriptor becomes
        // (Lnet/minecraft/entity/monster/EntityMob;)Z.
        String targetmethodname = obfuscated ? "e"
                : "onLivingUpdate"; // onLivingUpdate or e
        String targetclassname = obfuscated ? "yg"
                : "net/minecraft/entity/monster/EntityMob"; // EntityMob in both cases

        ClassNode classNode = new ClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        // Flags of 0 keep the debug information and frames as they were read.
        classReader.accept(classNode, 0);

        Iterator<MethodNode> methods = classNode.methods.iterator();
        while (methods.hasNext()) {
            MethodNode m = methods.next();

            // The loop does not stop at the first match, so every method with this name and the
            // descriptor ()V is patched, and each one logs Done once.
            if (m.name.equals(targetmethodname)
                    && m.desc.equals("()V")) {
                // find the first IFEQ instruction
                int ifeqIndex = 5; // fallback if no IFEQ is found
                // This starts at -1 so that the first instruction counted gets index 0. If the
                // tenth instruction is an IFEQ, ifeqIndex is 9 and the edits land on 10, 11 and
                // 12. With no IFEQ they land on 6, 7 and 8.
                int index = -1; // instruction set index

                for (Iterator<AbstractInsnNode> iter = m.instructions.iterator(); iter
                        .hasNext();) {

                    index++;
                    AbstractInsnNode node = iter.next();
                    
                    if (node.getOpcode() == Opcodes.IFEQ) { // IFEQ was found
                        ifeqIndex = index;
                        break;
                    }
                }

                // replace the three instructions after the IFEQ with a call
                // to the mod's burn check
                AbstractInsnNode aload0 = m.instructions.get(ifeqIndex+1);
                AbstractInsnNode getWorldObj = m.instructions.get(ifeqIndex+2);
                AbstractInsnNode getIsRemote = m.instructions.get(ifeqIndex+3);

                MethodInsnNode isBurning = new MethodInsnNode(
                        Opcodes.INVOKESTATIC,
                        "com/valdenex/zombiesunscreen/ZombieSunscreenMod",
                        "burn",
                        "(L" + targetclassname + ";)Z");

                // ALOAD 0 pushes this as the argument to burn, and the static call consumes it and
                // pushes its boolean. The NOP fills the third slot, so the instruction count and
                // all later positions stay unchanged.
                m.instructions.set(aload0, new VarInsnNode(Opcodes.ALOAD, 0));
                m.instructions.set(getWorldObj, isBurning);
                m.instructions.set(getIsRemote, new InsnNode(Opcodes.NOP));

                FMLRelaunchLog.info("[ZombieSunscreenTransformer]Done!", new Object[0]);
            }
        }

        // COMPUTE_MAXS recomputes the maximum stack and local sizes for the edited code. Stack map
        // frames are not recomputed.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        classNode.accept(writer);
        return writer.toByteArray();
    }

}
