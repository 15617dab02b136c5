/*
 * Checks that applyPlaceholders fills {coins} and {price} into all four labels from the PriceInfo,
 * and leaves the labels unchanged when productInfo is null.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoinPackageTest {
    private fun labels(coinPackage: CoinPackage) = with(coinPackage) {
        listOf(coinsLabel, discountLabel, bonusLabel, footerLabel)
    }

    /**
     * The labels and productInfo are set before applyPlaceholders, which rewrites the label fields
     * that labels reads afterwards.
     */
    private fun coinPackage(priceInfo: PriceInfo?) = CoinPackage().apply {
        coinsLabel = "{coins} coins"
        discountLabel = "{coins} for {price}"
        bonusLabel = "only {price}"
        footerLabel = "{price}/{coins}"
        productInfo = priceInfo
        applyPlaceholders(RuntimeEnvironment.getApplication())
    }

    @Test
    fun fillsCoinsAndPriceIntoEveryLabel() {
        // The price shows as amount, a space and the currency, so 4.99 with EUR becomes "4.99
        // EUR".
        assertEquals(
            listOf("500 coins", "500 for 4.99 EUR", "only 4.99 EUR", "4.99 EUR/500"),
            labels(coinPackage(PriceInfo(500, 4.99, "EUR")))
        )
    }

    @Test
    fun leavesLabelsAloneWithoutProductInfo() {
        assertEquals(listOf("{coins} coins", "{coins} for {price}", "only {price}", "{price}/{coins}"), labels(coinPackage(null)))
    }
}
