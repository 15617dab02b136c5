/*
 * Represents a purchasable coin package whose display labels are templates. applyPlaceholders
 * fills those templates with the coin count and price from productInfo. It should be called after
 * productInfo is set; while productInfo is null the call changes nothing. The labels are
 * overwritten in place, so a second call finds nothing left to replace.
 */
package app.settings

import android.content.Context
import com.grandview.maturespace.R
import types.PackageType

class CoinPackage {
    var packageType = PackageType.SPECIAL_PACKAGE
    private var sortOrder: Int = 0
    var name: String = ""
    var validUntil: Long = 0
    var coinsLabel: String = ""
    var discountLabel: String = ""
    var bonusLabel: String = ""
    var footerLabel: String = ""
    var detail: String = ""
    var productInfo: PriceInfo? = null
    var category: BonusType?
        get() = null
        set(value) {}

    fun setSortOrder(sortOrder: Int) {
        this.sortOrder = sortOrder
    }

    /**
     * Replaces every occurrence of the coins placeholder with coins() and of the price placeholder
     * with price(), a space and currency() in coinsLabel, discountLabel, bonusLabel and
     * footerLabel; name and detail are left untouched.
     */
    fun applyPlaceholders(context: Context) {
        productInfo?.let {
            coinsLabel = coinsLabel.replace(
                context.getString(R.string.placeholder_coins), it.coins().toString()
            ).replace(
                context.getString(R.string.placeholder_price),
                it.price().toString() + " " + it.currency()
            )
            discountLabel = discountLabel.replace(
                context.getString(R.string.placeholder_coins), it.coins().toString()
            ).replace(
                context.getString(R.string.placeholder_price),
                it.price().toString() + " " + it.currency()
            )
            bonusLabel = bonusLabel.replace(
                context.getString(R.string.placeholder_coins),
                it.coins().toString()
            ).replace(
                context.getString(R.string.placeholder_price),
                it.price().toString() + " " + it.currency()
            )
            footerLabel = footerLabel.replace(
                context.getString(R.string.placeholder_coins),
                it.coins().toString()
            ).replace(
                context.getString(R.string.placeholder_price),
                it.price().toString() + " " + it.currency()
            )
        }
    }
}
