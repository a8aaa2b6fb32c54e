// Stand-in for a shrunk media library marker interface that reflect/g_2 implements.
package media

interface MediaComponent
