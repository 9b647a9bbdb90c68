/*
 * Stand-in for the host program that loads an extension: a Java agent that registers AlneVexExtender
 * and rewrites each method that it hooks.
 */
package host;

import alneVex.AlneVexExtender;
import alneVex.IDHookExtenderCallbacks;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.List;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.AdviceAdapter;

public class ExtenderHost implements IDHookExtenderCallbacks, ClassFileTransformer {
    private final AlneVexExtender extender = new AlneVexExtender();
    private String name;
    private String desc;
    private List<String> hooks;

    public static void premain(String args, Instrumentation inst) {
        ExtenderHost host = new ExtenderHost();
        host.extender.registerExtenderCallbacks(host);
        System.out.println(host.name + ": " + host.desc);
        inst.addTransformer(host);
    }

    public synchronized byte[] transform(ClassLoader loader, String className, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        boolean[] hooked = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            public MethodVisitor visitMethod(int access, String method, String descriptor, String signature, String[] exceptions) {
                MethodVisitor visitor = super.visitMethod(access, method, descriptor, signature, exceptions);
                for (String interfaceName : reader.getInterfaces()) {
                    String hookedClass = interfaceName.replace('/', '.');
                    if (hooks.contains(hookedClass + "." + method + descriptor)) {
                        hooked[0] = true;
                        extender.setHookData(hookedClass, method, descriptor);
                        return new AdviceAdapter(Opcodes.ASM9, visitor, access, method, descriptor) {
                            public void visitCode() {
                                super.visitCode();
                                extender.onVisitCode(this);
                            }

                            protected void onMethodEnter() {
                                extender.onMethodEnter(this);
                            }

                            protected void onMethodExit(int opcode) {
                                extender.onMethodExit(this, opcode);
                            }
                        };
                    }
                }
                return visitor;
            }
        }, ClassReader.EXPAND_FRAMES);
        return hooked[0] ? writer.toByteArray() : null;
    }

    public void setExtensionName(String name) { this.name = name; }
    public void setExtensionDesc(String desc) { this.desc = desc; }
    public void setExtensionHooks(List<String> hooks) { this.hooks = hooks; }
    public String getExtensionName() { return name; }
    public String getExtensionDesc() { return desc; }
    public List<String> getExtensionHooks() { return hooks; }
}
