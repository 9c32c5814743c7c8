/*
 * Lists service categories as plain constants without string values.
 */
package jp.jalmebex.java.enums

enum class ServiceType {
    SVOD,
    TVOD,
    NONE
}
