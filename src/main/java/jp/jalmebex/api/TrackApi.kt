/*
 * Declares an interface in this package with no endpoint methods.
 */
package jp.jalmebex.api

interface TrackApi
