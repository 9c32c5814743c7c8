/*
 * Declares an interface with no members, so it defines no requests.
 */
package jp.jalmebex.api

interface SessionMerchantApi
