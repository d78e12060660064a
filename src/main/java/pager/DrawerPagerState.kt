package pager

/** The pager holder that the all-players screen remembers and hands to its drawer. */
class DrawerPagerState
