package com.alrevel.quote2;

/**
 * Connection states kept in SocketClient's atomic state. The values are only compared for
 * equality.
 */
public interface SocketState {
    int NO_LINK = 0x00000020;//无连接
    int OK = 0x00000010;//连接成功
    int CLOSE = 0x00000100;//关闭成功
}
