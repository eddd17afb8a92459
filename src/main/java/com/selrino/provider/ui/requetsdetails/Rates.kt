/*
 * Five rating levels, with ids running from 1 (BAD) to 5 (EXCELLENT).
 */
package com.selrino.provider.ui.requetsdetails

enum class Rates(val id: Int) {
    BAD(1),
    LOW(2),
    MEDIUM(3),
    GOOD(4),
    EXCELLENT(5)
}
