// The shrunk name under which the decompiled models import Gson's @SerializedName.
package json

typealias JsonKey = com.google.gson.annotations.SerializedName
