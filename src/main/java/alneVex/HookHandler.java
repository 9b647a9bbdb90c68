package alneVex;

import java.util.Arrays;

/**
 * Called by the rewritten method as it exits: prints the call, its arguments (the SQL) and its result.
 */
public class HookHandler {

    /**
     * Arrays.toString lists each argument, so an SQL string prints as [SELECT 42].
     */
    public static void doHook(Object returnValue, Object[] args, String className, String method, String desc) {
        System.out.println(className + "." + method + " " + Arrays.toString(args) + " -> " + returnValue);
    }
}
