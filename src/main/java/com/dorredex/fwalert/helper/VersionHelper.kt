/*
 * Compares dot-separated numeric versions piece by piece and reports whether right is strictly
 * newer than left.
 */
package com.dorredex.fwalert.helper

object VersionHelper {
    fun compareVersion(left: String, right: String) : Boolean {
        val v1Pieces = parseVersionString(left)
        val v2Pieces = parseVersionString(right)

        var counter = 0

        for (piece in v2Pieces) {
            // A piece that left lacks counts as 0, so ("1.2", "1.2.1") is true.
            if (piece != v1Pieces.getOrElse(counter) { 0L }) {
                return piece > v1Pieces.getOrElse(counter) { 0L }
            }

            // Equal through right's last piece means not newer; extra pieces in left are ignored,
            // so ("1.2.1", "1.2") and ("1.2", "1.2") both give false.
            if (counter == v2Pieces.size - 1) {
                return false
            }
            counter++
        }

        return true
    }

    private fun parseVersionString(version: String): MutableList<Long> {
        val versionPieces = version.split('.')
        val versionNumbers = mutableListOf<Long>()
        for (versionPiece in versionPieces) {
            // A non-numeric or empty piece, such as "1.2-beta" or "1..2", throws
            // NumberFormatException.
            versionNumbers.add(versionPiece.toLong())
        }
        return versionNumbers
    }
}
