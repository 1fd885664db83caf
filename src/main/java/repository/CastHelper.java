package repository;

public class CastHelper {
}
