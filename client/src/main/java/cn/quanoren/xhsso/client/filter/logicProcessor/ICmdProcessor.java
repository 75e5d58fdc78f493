/*
 * Contract for a client command handler: process acts on the request and response, and getCmdName
 * gives the command name the handler answers to.
 */
package cn.quanoren.xhsso.client.filter.logicProcessor;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * 客户端命令处理器接口.
 * 
 */
public interface ICmdProcessor {
    public abstract void process(HttpServletRequest request,
            HttpServletResponse response) throws IOException;

    public abstract String getCmdName();
}
