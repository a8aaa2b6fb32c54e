// Stand-in for the shrunk name of the image loader MessagingView hands to its image cells (names
// only: the cells of this stand-in show no image).
package com.squareup.picasso

class x_2
