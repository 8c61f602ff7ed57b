/*
 * Stand-in for ThirtyInch's TiView (net.grandcentrix.thirtyinch, not served here): the marker
 * interface every screen's view contract extends.
 */
package net.grandcentrix.thirtyinch;

public interface TiView {
}
