/*
 * Holds a coin count with its price and currency, read back through plain getter functions.
 */
package app.settings

class PriceInfo(private val coins: Int, private val price: Double, private val currency: String) {
    fun coins() = coins
    fun price() = price
    fun currency() = currency
}
