// Build step (prepare-android.sh): the part of Android's Jetifier that this build needs. A few served
// libraries (material-dialogs 0.9.x) were built on the pre-AndroidX support library; their classes are
// rewritten here to the AndroidX names, by the prefix table build-tools/jetify.map.
// Usage: java -cp asm.jar build-tools/Jetify.java <jetify.map> <class dir>   (rewrites the .class files in place)
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    public static void main(String[] args) throws IOException {
        List<String[]> table = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            line = line.replaceAll("#.*", "").trim();
            if (!line.isEmpty()) table.add(line.split("\\s+"));
        }
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] t : table) {
                    if (name.startsWith(t[0])) return t[1] + name.substring(t[0].length());
                }
                return name;
            }
        };
        List<Path> classes;
        try (Stream<Path> s = Files.walk(Path.of(args[1]))) {
            classes = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path p : classes) {
            ClassReader reader = new ClassReader(Files.readAllBytes(p));
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            Files.write(p, writer.toByteArray());
        }
        System.out.println("Jetify: " + classes.size() + " classes in " + args[1]);
    }
}
