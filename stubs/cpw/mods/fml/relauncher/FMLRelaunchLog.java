// Stand-in for the mod loader's early log: writes each formatted message to standard output.
package cpw.mods.fml.relauncher;

public class FMLRelaunchLog
{
    public static void info(String format, Object... data)
    {
        System.out.println(String.format(format, data));
    }
}
