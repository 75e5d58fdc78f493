/*
 * Unchecked exception that ICoAppActor implementations throw, carrying a message and, optionally,
 * a cause through the NestableRuntimeException base.
 */
package cn.quanoren.xhsso.client.appactor;

import org.apache.commons.lang.exception.NestableRuntimeException;

/**
 * ICoAppActor实现过程中的异常对象.
 * 
 */
public class ActorException extends NestableRuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * 构造一个ActorExcpetion
     * 
     * @param msg
     */
    public ActorException(String msg) {
        super(msg);
    }

    /**
     * 构造一个ActorException
     * 
     * @param msg
     * @param cause
     */
    public ActorException(String msg, Throwable cause) {
        // The cause is kept so the underlying failure still shows in the stack trace.
        super(msg, cause);
    }
}
