// Stand-in for the game's launcher: starts the coremod that a jar's manifest names on the zombie and skeleton.
package net.minecraft.launchwrapper;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/**
 * Unlike the real Launch, this stub is itself the class loader.
 */
public class Launch extends ClassLoader
{
    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

    public Launch(String plugin) throws Exception
    {
        super(Launch.class.getClassLoader());
        for (String name : plugin == null ? new String[0] : ((IFMLLoadingPlugin) Class.forName(plugin).newInstance()).getASMTransformerClass())
        {
            transformers.add((IClassTransformer) Class.forName(name).newInstance());
        }
    }

    public boolean burns(String name) throws Exception
    {
        byte[] bytes = Files.readAllBytes(Paths.get(getResource(name.replace('.', '/') + ".class").toURI()));
        for (IClassTransformer transformer : transformers)
        {
            // Passes one name twice, where the real launcher gives the raw and remapped names.
            bytes = transformer.transform(name, name, bytes);
        }
        EntityMob mob = (EntityMob) defineClass(name, bytes, 0, bytes.length).newInstance();
        mob.worldObj = new World();
        mob.onLivingUpdate();
        return mob.fire > 0;
    }

    public static void main(String[] args) throws Exception
    {
        Launch launch = new Launch(new JarFile(args[0]).getManifest().getMainAttributes().getValue("FMLCorePlugin"));
        for (String name : new String[] { "EntityZombie", "EntitySkeleton" })
        {
            System.out.println(name + (launch.burns("net.minecraft.entity.monster." + name) ? " caught fire" : " did not catch fire"));
        }
    }
}
