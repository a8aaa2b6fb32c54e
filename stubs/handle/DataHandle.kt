// Stand-in for a shrunk data handle navigation/i_2 kind 24 holds.
package handle

interface DataHandle
