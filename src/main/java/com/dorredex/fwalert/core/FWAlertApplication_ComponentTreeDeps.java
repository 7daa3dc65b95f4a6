/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.dorredex.fwalert.core;

class FWAlertApplication_ComponentTreeDeps {
}
