// Build step (process-classes): what ARouter's Gradle register plugin does in a Gradle build.
// arouter-compiler writes the route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$app, ...);
// at run time ARouter finds them by scanning the APK's dex files, which do not exist under a JVM.
// The plugin instead adds a register("<table>") call for each table to LogisticsCenter.loadRouterMap();
// this does the same to the LogisticsCenter class that the build extracts into target/classes.
// Usage: java -cp asm.jar build-tools/RegisterRoutes.java <target/classes>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class RegisterRoutes {
    static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        Path routes = classes.resolve("com/alibaba/android/arouter/routes");
        Path center = classes.resolve(CENTER + ".class");
        List<String> tables = new ArrayList<>();
        if (Files.isDirectory(routes)) {
            try (Stream<Path> s = Files.list(routes)) {
                s.map(p -> p.getFileName().toString())
                        .filter(n -> n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                                || n.startsWith("ARouter$$Interceptors$$"))
                        .sorted()
                        .forEach(n -> tables.add("com.alibaba.android.arouter.routes." + n.replace(".class", "")));
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(0);
        // loadRouterMap() is written anew each build: registerByPlugin = false; register(table)...; return
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                if (!name.equals("loadRouterMap")) return super.visitMethod(access, name, desc, sig, ex);
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, CENTER, "registerByPlugin", "Z");
                for (String table : tables) {
                    mv.visitLdcInsn(table);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(1, 0);
                mv.visitEnd();
                return null;
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("RegisterRoutes: " + tables.size() + " route tables registered in LogisticsCenter");
    }
}
