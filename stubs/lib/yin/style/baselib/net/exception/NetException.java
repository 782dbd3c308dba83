// Stand-in for yin.style.baselib's NetException (library not served): a request that got no answer.
package yin.style.baselib.net.exception;

public class NetException extends Exception {
    public NetException(String message, Throwable cause) {
        super(message, cause);
    }
}
