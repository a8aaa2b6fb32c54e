package app.api

/** The aldabex API client a FlagStore can be built around (nothing builds one yet). */
interface ApiClient
