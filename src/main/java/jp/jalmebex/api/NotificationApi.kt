/*
 * Declares an interface with no members, so it defines no endpoints.
 */
package jp.jalmebex.api

interface NotificationApi
