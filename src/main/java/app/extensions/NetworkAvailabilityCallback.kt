package app.extensions

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityCallback(private val channel: ProducerScope<Boolean>) :
    ConnectivityManager.NetworkCallback() {
        private val networks = mutableSetOf<Network>()

        /**
         * trySend never blocks the callback thread. Available networks are tracked, so losing one
         * emits false only when no other network remains.
         */
        override fun onAvailable(network: Network) {
            networks.add(network)
            channel.trySend(true)
        }
        override fun onLost(network: Network) {
            networks.remove(network)
            channel.trySend(networks.isNotEmpty())
        }
    }
