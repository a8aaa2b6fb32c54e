// Stand-in for the classic SDK's screen configuration type (zendesk.configurations, not served).
package zendesk.configurations

import java.io.Serializable

interface Configuration : Serializable
