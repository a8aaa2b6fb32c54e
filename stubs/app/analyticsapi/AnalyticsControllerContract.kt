// Stands in for the messaging SDK's analytics controller interface (name only: nothing calls a member).
package app.analyticsapi

interface AnalyticsControllerContract
