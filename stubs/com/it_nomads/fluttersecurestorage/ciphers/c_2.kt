// Stand-in for a class of the flutter_secure_storage plugin (not served) under its shrunk name;
// the aldabex SDK keeps one in AppUtils.cipher once it is set up. Holds its kind only.
package com.it_nomads.fluttersecurestorage.ciphers

class c_2(val kind: Int)
