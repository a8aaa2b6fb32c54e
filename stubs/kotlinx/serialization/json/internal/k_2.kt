// Stand-in for kotlinx-serialization's shrunk DescriptorSchemaCache key.
package kotlinx.serialization.json.internal

class k_2
