// Stand-in for a shrunk provided-service type (reflect/g_2's kind 12 hands it out).
package service

interface Service
