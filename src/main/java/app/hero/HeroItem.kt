/*
 * Abstract base type with no members, so gallery, news and video entries can share one type.
 */
package app.hero

abstract class HeroItem
