/*
 * Checks that every field in every nested class of R names a resource in a freshly packed apk. It
 * packages the manifest and resources with aapt, dumps the resource table as text, then searches
 * that text for each type/name pair.
 */
package eu.minotra.footballchampionship2023;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // The merged output becomes the failure message when aapt exits nonzero.
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    @Test
    public void everyIdInRNamesAPackedResource() throws Exception {
        run("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.apk");
        // Field names cannot hold dots, so names like Theme.App are matched as Theme_App.
        String table = run("aapt", "dump", "resources", "target/app.apk").replace('.', '_');
        for (Class<?> type : R.class.getDeclaredClasses())
            for (Field f : type.getDeclaredFields())
                assertTrue(f.toString(), table.contains(":" + type.getSimpleName() + "/" + f.getName() + ":"));
    }
}
