package alneVex;

import java.util.ArrayList;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.AdviceAdapter;
import org.objectweb.asm.commons.Method;

/**
 * Exit code runs before each return or athrow with the returned or thrown value on top of the
 * stack, and must leave the stack as found.
 */
public class AlneVexExtender extends IDHookExtender {

    @Override
    public void registerExtenderCallbacks(IDHookExtenderCallbacks extenderCallbacks) {
        ArrayList<String> hooklist = new ArrayList<>();
        // Entry format: fully qualified class, dot, method name, then the JVM descriptor.
        hooklist.add("java.sql.Statement.executeQuery(Ljava/lang/String;)Ljava/sql/ResultSet;");
        extenderCallbacks.setExtensionHooks(hooklist);
        extenderCallbacks.setExtensionName("sql语句打印工具");
        extenderCallbacks.setExtensionDesc("该工具可以打印应用执行中的SQL语句");
    }

    @Override
    public void onMethodEnter(AdviceAdapter adviceAdapter) {

    }

    @Override
    public void onVisitCode(AdviceAdapter adviceAdapter) {

    }

    @Override
    public void onMethodExit(AdviceAdapter adviceAdapter, int opcode) {
        if (opcode == Opcodes.ARETURN || opcode == Opcodes.ATHROW) {
            // Copy the returned object or thrown exception; doHook consumes the copy, leaving the
            // original for the exit instruction.
            adviceAdapter.dup();
            // Object return val is the first arg
        } else if (opcode == Opcodes.RETURN) {
            // void return: push null as the return value
            adviceAdapter.visitInsn(Opcodes.ACONST_NULL);
        } else {
            if (opcode == Opcodes.LRETURN || opcode == Opcodes.DRETURN) {
                // long and double fill two stack slots, so they need dup2.
                adviceAdapter.dup2();
            } else {
                adviceAdapter.dup();
            }
            // primitive return values are boxed
            adviceAdapter.box(Type.getReturnType(getDesc()));
        }

        Type classType = Type.getType(HookHandler.class);
        // Push order must match this descriptor: value already on stack, argument array, class,
        // method name, descriptor.
        Method method = new Method("doHook", "(Ljava/lang/Object;[Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        adviceAdapter.loadArgArray();
        adviceAdapter.visitLdcInsn(getClassName());
        adviceAdapter.visitLdcInsn(getMethod());
        adviceAdapter.visitLdcInsn(getDesc());
        adviceAdapter.invokeStatic(classType, method);
    }
}
