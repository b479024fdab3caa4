/*
 * Network kinds reported by getConnectionType; none covers every other case.
 */
package studio.gallatec.kudanar.helper.management

enum class ConnectionType {
    none,
    mobile,
    wifi
}
