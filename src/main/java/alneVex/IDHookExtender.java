package alneVex;

import org.objectweb.asm.commons.AdviceAdapter;

public abstract class IDHookExtender extends DataFillingAlneVexExtender {

    /**
     * 注册扩展的名称、描述和需要hook的方法
     * @param extenderCallbacks
     */
    public abstract void registerExtenderCallbacks(IDHookExtenderCallbacks extenderCallbacks);

    /**
     * 在method退出前进行
     * @param adviceAdapter  通过它可以进行代码改写
     * @param opcode 退出指令的opcode
     */
    public abstract void onMethodExit(AdviceAdapter adviceAdapter, int opcode);

    /**
     * 在method进入前进行
     * @param adviceAdapter  通过它可以进行代码改写
     */
    public abstract void onMethodEnter(AdviceAdapter adviceAdapter);

    /**
     * 在method内所有的语句执行前进行
     * @param adviceAdapter  通过它可以进行代码改写
     */
    public abstract void onVisitCode(AdviceAdapter adviceAdapter);

}
