package app.extensions

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityCallback(private val channel: ProducerScope<Boolean>) :
    ConnectivityManager.NetworkCallback() {
        /**
         * trySend never blocks the callback thread. Each network reports on its own, so losing one
         * still emits false.
         */
        override fun onAvailable(network: Network) {
            channel.trySend(true)
        }
        override fun onLost(network: Network) {
            channel.trySend(false)
        }
    }
