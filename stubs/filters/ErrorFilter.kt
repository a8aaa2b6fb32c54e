// Stand-in: an error filter role (y, name only).
package filters

interface ErrorFilter
