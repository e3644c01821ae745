// Stand-in for the game launcher's class transformer interface, for building and testing the mod.
package net.minecraft.launchwrapper;

public interface IClassTransformer
{
    byte[] transform(String name, String transformedName, byte[] basicClass);
}
