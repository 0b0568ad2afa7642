package unnamed

import io.socket.client.Socket

/** Work on the rider's socket off the main thread; kind 1 (the one the code uses) connects it. */
class SocketConnectTask(private val socket: Socket, private val kind: Int) : Runnable {

    override fun run() {
        socket.connect()
    }
}
