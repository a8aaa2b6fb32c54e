// Stand-in for the messaging SDK's image cell load (DispatchFunction0 kind 2, names only): the local
// and the remote URI of the image.
package app.imagecell

import android.net.Uri

class ImageCellLoad(val localUri: Uri?, val uri: Uri?)
